/*
 * Holds a statement factory plus two stages built on construction: an insert binder, and a holder
 * pairing another insert binder with an update binder.
 */
package unnamed;

public final class ChainedProcessor extends PageEntrySync {
	public final StatementFactory delegate;
	
	public final InsertStatementBinder firstStage = new InsertStatementBinder((byte) 0);
	public final ApiClientHolder secondStage;
	
	
	public ChainedProcessor(StatementFactory delegate) {
		this.delegate = delegate;
		this.secondStage = new ApiClientHolder(new InsertStatementBinder((byte) 1), new UpdateStatementBinder((byte) 0), (byte) 15);
	}
}
