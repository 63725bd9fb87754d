package unnamed

/** The tabs fragment, as GymWorkoutsTabsActivity looks it up by its tag. */
interface TabsContract
