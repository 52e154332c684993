package unnamed;

/**
 * The date a list of media is grouped by: the file's modified date or the date it was taken.
 */
public enum DateField {
    DATAMODIFED, DATATAKEN
}
