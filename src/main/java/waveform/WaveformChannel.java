package waveform;

/** One sub-mesh of a projection mesh: vertex positions (x, y, z), texture coordinates (u, v), and draw mode. */
public final class WaveformChannel {
    public final float[] vertices;
    public final float[] textureCoords;
    public final int channelType;
    public final int subType;
    public final int mode;

    public WaveformChannel(float[] vertices, float[] textureCoords, int channelType, int subType, int mode) {
        this.vertices = vertices;
        this.textureCoords = textureCoords;
        this.channelType = channelType;
        this.subType = subType;
        this.mode = mode;
    }

    public int getVertexCount() {
        return vertices.length / 3;
    }
}
