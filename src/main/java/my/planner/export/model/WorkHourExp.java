/*
 * Carries a WorkHour in export form: ids as longs, effort in minutes, and the date as text in
 * DateFormatter.forDate's range format. The WorkHour constructor fills it from a live record and
 * toWorkHour rebuilds one, each using the formatter in the matching direction.
 */
package my.planner.export.model;

import app.format.DateFormatter;

import my.planner.model.Task;
import my.planner.model.WorkHour;

public class WorkHourExp {

    private long wrkHourId;
    private long taskId;

    private int effortMin;

    private String date;

    public WorkHourExp() {

    }

    public String getDate() {
        return date;
    }

    public int getEffortMin() {
        return effortMin;
    }

    public long getTaskId() {
        return taskId;
    }

    public long getWrkHourId() {
        return wrkHourId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEffortMin(int effortMin) {
        this.effortMin = effortMin;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setWrkHourId(long wrkHourId) {
        this.wrkHourId = wrkHourId;
    }

    public String toString() {
        return "WorkHourExp{" +
                "wrkHourId=" + wrkHourId +
                ", taskId=" + taskId +
                ", effortMin=" + effortMin +
                ", date='" + date + '\'' +
                '}';
    }

    public WorkHour toWorkHour() {
        WorkHour workHour = new WorkHour();
        workHour.setId(new WorkHour.Id(wrkHourId));
        // The owning task is kept only as a Task.Id; no Task object is created.
        workHour.setParentId(new Task.Id(taskId));
        // Unlike TaskExp's dates, there is no null check here, so the date string is always passed
        // to the parser.
        workHour.setDate(DateFormatter.forDate().parseDateRange(date));
        workHour.setEffortMinutes(effortMin);

        return workHour;
    }

    public WorkHourExp(WorkHour workHour) {
        this.wrkHourId = workHour.getId().getValue();
        this.taskId = workHour.getParentId().getValue();
        this.effortMin = workHour.getMinutes();
        this.date = DateFormatter.forDate().formatDateRange(workHour.getDate());
    }
}
