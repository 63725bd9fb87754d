package unnamed;

public
interface ResultTask<T> {
   /**
    * Runs some work and returns a result.
    *
    * @return A result
    */
   Object execute();
}
