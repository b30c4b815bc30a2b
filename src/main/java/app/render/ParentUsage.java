package app.render;

/** Where the parent used a child: in its measure block, its layout block, or not at all. */
public enum ParentUsage {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
