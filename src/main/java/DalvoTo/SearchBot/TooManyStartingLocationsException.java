package DalvoTo.SearchBot;

// custom exception for a map with more than one starting location
public class TooManyStartingLocationsException extends Exception
{
	@Override
	public String getMessage()
	{
		// The message is fixed; no count of starting locations is reported.
		return "The map cannot contain more than one starting location.";
	}
}
