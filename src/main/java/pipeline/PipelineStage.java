package pipeline;

/**
 * One stage of a processing pipeline.
 */
public interface PipelineStage {
}
