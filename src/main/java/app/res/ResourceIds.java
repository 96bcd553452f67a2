package app.res;

/**
 * Holds only a static constant; being abstract blocks direct instantiation.
 */
public abstract class ResourceIds

{
	// Android resource identifier
	public static final int resourceId=2131363793;
}
