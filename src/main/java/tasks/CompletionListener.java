package tasks;

// Listens for completion of a {@link Task2}.
interface CompletionListener {

    // Called when the given task is complete.
    void onComplete(Task2 task);
}
