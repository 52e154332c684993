package unnamed;

public abstract class Job extends BaseTask {

    public abstract void execute();

    /**
     * @param <S> a subclass of the job
     */
    public interface JobListener<S extends Job> {

        /**
         * The listener is typed to the concrete job subclass it receives.
         */
        void onJobCompleted(S currentJob);
    }

    public int priority;

    public long timestamp;
}
