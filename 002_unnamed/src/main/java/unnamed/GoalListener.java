/*
 * Callback pair reporting that a goal, identified by a string, was favorited or selected.
 */
package unnamed;

public interface GoalListener {
    void goalFavorited(String str);

    void goalSelected(String str);
}
