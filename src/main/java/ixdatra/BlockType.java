package ixdatra;

// Sections of the drama catalogue.
public enum BlockType {
    HOT,
    NEW,
    LOCAL
}
