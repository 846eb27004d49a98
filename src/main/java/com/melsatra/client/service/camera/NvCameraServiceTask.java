package com.melsatra.client.service.camera;

import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs doWhileTaskRunning repeatedly on its own thread until it returns false, throws, or the task
 * is stopped.
 */
abstract class NvCameraServiceTask implements Runnable {
    private final static Logger LOG = LoggerFactory.getLogger(NvCameraServiceTask.class.getSimpleName());
    private volatile Thread thread;
    private volatile boolean running = false;

    /**
     * A running task is stopped first, so at most one thread is ever started by this object at a
     * time.
     */
    synchronized void startOrRestart() {
        if (running)
            stopSilently();
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Only clears the flag and interrupts the thread. It does not wait for the thread to exit, so
     * the old loop may still be finishing one iteration after a restart.
     */
    synchronized void stopSilently() {
        try {
            running = false;
            Thread t = thread;
            thread = null;
            if (t != null && t.isAlive()) {
                t.interrupt();
            }
        } catch (Exception ex) {
            LOG.error("{}", Throwables.getStackTraceAsString(ex));
        }
    }

    @Override
    public void run() {
        try {
            // Reads the shared thread field. If stopSilently has cleared it or a restart has replaced it,
            // this thread no longer owns the task and the loop ends.
            while (running && thread == Thread.currentThread() && !Thread.currentThread().isInterrupted()) {
                if (!doWhileTaskRunning()) {
                    break;
                }
            }
        } catch (Exception ex) {
            LOG.error("err: {}", Throwables.getStackTraceAsString(ex));
        }
    }

    /**
     * Invoked by the thread.run().
     * Must be implemented by subclass.
     * @return true - continue, the loop will start again; false - exit the loop
     * */
    abstract boolean doWhileTaskRunning() throws Exception;

}
