package kp;

/** One performance metric to send; exactly one payload is set. */
public final class MetricEnvelope {
    public final RequestMetric requestMetric;
    public final TraceRecord traceRecord;
    public final DrawingNode drawingNode;

    private MetricEnvelope(Builder builder) {
        this.requestMetric = builder.requestMetric;
        this.traceRecord = builder.traceRecord;
        this.drawingNode = builder.drawingNode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        RequestMetric requestMetric;
        TraceRecord traceRecord;
        DrawingNode drawingNode;

        public Builder setRequestMetric(RequestMetric metric) {
            this.requestMetric = metric;
            return this;
        }

        public Builder setTraceRecord(TraceRecord record) {
            this.traceRecord = record;
            return this;
        }

        public Builder setDrawingNode(DrawingNode node) {
            this.drawingNode = node;
            return this;
        }

        public MetricEnvelope build() {
            return new MetricEnvelope(this);
        }
    }
}
