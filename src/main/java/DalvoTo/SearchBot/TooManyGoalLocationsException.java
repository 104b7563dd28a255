package DalvoTo.SearchBot;

// custom exception for a map with more than one goal location
public class TooManyGoalLocationsException extends Exception
{
	@Override
	public String getMessage()
	{
		// The message is fixed; no count of goal locations is reported.
		return "The map cannot contain more than one goal location.";
	}
}
