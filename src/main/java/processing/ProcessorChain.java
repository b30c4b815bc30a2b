package processing;

import processor.AudioProcessor;

/** The audio processors applied in order before the sink. */
public class ProcessorChain {
    public final AudioProcessor[] processors;

    public ProcessorChain(AudioProcessor[] processors) {
        this.processors = processors;
    }

    public AudioProcessor[] getAudioProcessors() {
        return processors;
    }
}
