package app.graphics

class LayerBlockNode(var layerBlock: (Any?) -> Unit)
