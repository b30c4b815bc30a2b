package app.graphics

class LayerPropertiesNode(var layerBlock: (Any?) -> Unit)
