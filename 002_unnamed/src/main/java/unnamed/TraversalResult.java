package unnamed;

/**
 * Returned for each visited node to steer a tree traversal.
 */
public enum TraversalResult
{
	ContinueTraversal,      // continue with subtree and siblings
	SkipSubtreeAndContinueTraversal,        // skip subtree and continue with siblings
	CancelTraversal           // cancel entire traversal
}
