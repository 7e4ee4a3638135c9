package tasks;

// Listens for completion of a {@link Task}.
interface CompletionListener {

    // Called when the given task is complete.
    void onComplete(Task task);
}
