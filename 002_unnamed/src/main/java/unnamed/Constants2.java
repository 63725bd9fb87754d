package unnamed;

/**
 * Container for built-in or singleton instances.
 */
public abstract class Constants2 {

  public static final ValueDescriptor EmptyString; 

  static {
    // Created once during class initialization and shared by every user.
    EmptyString = new ValueDescriptor(ValueKind.STRING, ValueKind.STRING, "");   
  }
  
  
}
