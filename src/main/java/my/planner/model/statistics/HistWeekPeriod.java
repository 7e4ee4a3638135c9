/*
 * A fixed span of days ending on a given date, labelled by its name, which toString also returns.
 * getLastWeeks builds a ready list of such spans that all end at the moment of the call.
 */
package my.planner.model.statistics;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class HistWeekPeriod implements TimePeriod {

    private Date endDate;

    private int days;

    private String name;

    public HistWeekPeriod(Date endDate, int days, String name){
        this.endDate = endDate;
        this.days = days;
        this.name = name;
    }

    public static List<HistWeekPeriod> getLastWeeks(int months){
        List periods = new LinkedList();
        Date endDate = new Date();

        // Counts down, so the ten entries run from 70 days ("Last 10 week(s)") to 7 days ("Last 1
        // week(s)").
        for(int i=10; i > 0; i--){
                periods.add(new HistWeekPeriod(endDate, 7*i, "Last " + i + " week(s)"));
        }

        return periods;
    }

    @Override
    public int getDays() {
        return days;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
