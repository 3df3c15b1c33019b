/*
 * Holds an immutable name and number pair, set only by the constructor; the contacts filter reads
 * both fields directly.
 */
package unnamed;

/** One row of the contacts screen: a contact's name and one of its phone numbers. */
public final class ContactEntry
{
    public final String name;
    public final String number;
    
    public ContactEntry(final String name, final String number)
    {
        this.name = name;
        this.number = number;
    }
}
