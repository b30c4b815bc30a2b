package vw;

public enum LoadMode {
    FullLoad,
    PartialLoad
}
