package unnamed

/**
 * A row of the plan routine list: a section header or an activity.
 */
interface ActivityItemData
