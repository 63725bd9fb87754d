/*
 * Vector element holding a named path as an array of PathDataNode entries, copied node by node in
 * both the copy constructor and setPathData so an instance does not share node objects with its
 * source. setPathData reuses the existing nodes in place when each one matches the incoming node
 * in type and parameter count, and otherwise allocates fresh copies.
 */
package unnamed;

public abstract class PathHolder extends VectorElement {

  public PathDataNode[] pathData = null;
  public String pathName;
  public int revision = 0;

  public PathHolder() {
  }

  /**
   * Requires copy.pathData to be non-null; revision is not copied and starts at 0.
   */
  public PathHolder(PathHolder copy) {
    pathName = copy.pathName;
    PathDataNode[] pathDataNodeArr = copy.pathData;
    PathDataNode[] pathDataNodeArr2 = new PathDataNode[pathDataNodeArr.length];
    for (int i = 0; i < pathDataNodeArr.length; i++) {
      pathDataNodeArr2[i] = new PathDataNode(pathDataNodeArr[i]);
    }
    pathData = pathDataNodeArr2;
  }

  public PathDataNode[] getPathData() {
    return pathData;
  }

  public String getPathName() {
    return pathName;
  }

  public void setPathData(PathDataNode[] value) {
    // Any null side or a length mismatch forces a fresh copy; value itself must still be non-null
    // because its length is read.
    if (pathData == null || value == null || pathData.length != value.length) {
      pathData = new PathDataNode[value.length];

      for (int i = 0; i < value.length; i++) {
        pathData[i] = new PathDataNode(value[i]);
      }
    } else {
      // Here both pathData and value are not null and they have the same size
      PathDataNode[] copyTargetArray = pathData;
      boolean needsNewCopy = false;

      // Example: current nodes with 2 and 3 params against incoming ones with 2 and 4 params fail
      // on the second node and force reallocation.
      for (int i = 0; i < pathData.length; i++) {
        if (copyTargetArray[i].type != value[i].type || copyTargetArray[i].params.length != value[i].params.length) {
          needsNewCopy = true;
          break;
        }
      }

      if (needsNewCopy) {
        pathData = new PathDataNode[value.length];
        for (int i = 0; i < value.length; i++) {
          pathData[i] = new PathDataNode(value[i]);
        }
      } else {
        // Copying the value without creating objects
        for (int i = 0; i < value.length; i++) {
          // Matching shapes let params be overwritten entry by entry, keeping the existing node
          // and array identities.
          copyTargetArray[i].type = value[i].type;
          for (int j = 0; j < value[i].params.length; j++) {
            copyTargetArray[i].params[j] = value[i].params[j];
          }
        }
      }
    }
  }
}
