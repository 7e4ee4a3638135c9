/*
 * A named category carrying a settable numeric value, comparable through the raw Comparable type.
 */
package my.planner.model.statistics;

public interface CategoryItem extends Comparable {

    String getCategoryName();

     double getValue();

    void setValue(double value);

}
