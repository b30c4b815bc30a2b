package bi;

/** What an evaluation of a new input found, passed along with it. */
public class EvaluationInfo {
}
