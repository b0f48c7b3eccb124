// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher), because no registry serves it:
// a job: the service that does it, its tag, its extras and when it may run.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public class Job {

    private final Builder builder;

    private Job(Builder builder) {
        this.builder = builder;
    }

    public Class<? extends JobService> getService() {
        return builder.service;
    }

    public String getTag() {
        return builder.tag;
    }

    public Bundle getExtras() {
        return builder.extras;
    }

    boolean needsNetwork() {
        for (int constraint : builder.constraints) {
            if (constraint == Constraint.ON_ANY_NETWORK) return true;
        }
        return false;
    }

    public static class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private boolean recurring;
        private int lifetime = Lifetime.UNTIL_NEXT_BOOT;
        private JobTrigger trigger;
        private boolean replaceCurrent;
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;
        private int[] constraints = new int[0];
        private Bundle extras;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /**
         * Only the service and tag are checked; trigger, recurrence, lifetime, replace flag and
         * retry strategy are stored, but Job reads none of them, whereas the real dispatcher acts
         * on each.
         */
        public Job build() {
            if (service == null || tag == null) throw new IllegalStateException("A job needs a service and a tag");
            return new Job(this);
        }
    }
}
