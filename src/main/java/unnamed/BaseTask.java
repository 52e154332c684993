package unnamed;

/**
 * Base type of the jobs a job queue runs.
 */
public abstract class BaseTask {
}
