package graphics

// Something that draws itself into a given size.
abstract class Painter {
    // Intrinsic size, packed as width and height float bits; unspecified when it has none.
    abstract val intrinsicSize: Long
}
