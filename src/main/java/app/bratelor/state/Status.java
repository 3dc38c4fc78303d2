package app.bratelor.state;

/**
 * States a process moves through. IDLE also covers a finished process that may run again.
 */
public enum Status {
    // most basic state , indicate that this state is on the original state where anything is done yet
    // or the the current process is done and it could done again or move to another state
    IDLE,

    // indicate the current process is in loading state
    LOADING,

    // indicate the current process return exception
    ERROR,

    // indicate the current process is completed without errors
    COMPLETE
}
