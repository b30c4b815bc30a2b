package models;

// The targeting info an ad request carries.
public interface TargetingView {
}
