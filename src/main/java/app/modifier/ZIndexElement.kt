package app.modifier

class ZIndexElement(val zIndex: Float) : Modifier
