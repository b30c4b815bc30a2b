package models;

// The data restrictions an ad request is made under.
public interface RestrictionsView {
}
