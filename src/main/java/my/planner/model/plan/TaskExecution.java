/*
 * Wraps a Task for planning, copying its to-do and current estimate at construction so they can be
 * changed here without touching the task; sorting orders executions by task priority alone.
 */
package my.planner.model.plan;

import my.planner.model.Task;

public class TaskExecution implements Comparable<TaskExecution> {

    private Task task;

    private int todo;

    private int estimate;

    public TaskExecution(Task task){
        this.task = task;
        this.todo = task.getToDo();
        this.estimate = task.getCurrentEstimate();
    }

    public int getEstimate() {
        return estimate;
    }

    public Task getTask() {
        return task;
    }

    public int getTodo() {
        return todo;
    }

    public void setEstimate(int estimate) {
        this.estimate = estimate;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public void setTodo(int todo) {
        this.todo = todo;
    }

    @Override
    public String toString(){
        return this.task.getName();
    }

    /**
     * Equal priorities give 0 whatever else differs. For priorities 2 and 5 the first returns -1,
     * so an ascending sort puts the lower priority number first.
     */
    @Override
    public int compareTo(TaskExecution o) {

        if (this.getTask().getPriority() == o.getTask().getPriority())
            return 0;
        else if (this.getTask().getPriority() > o.getTask().getPriority())
            return 1;
        else
            return -1;
    }
}
