/*
 * Groups four long counters, and both constructors leave all of them at zero.
 */
package app.core;

public final class LongStats
{
    public long capacity;
    public long length;
    public long offset;
    public long position;

    public LongStats()
    {
    }
  
    public LongStats(byte ignored)
    {
        this.capacity = 0;
        this.length = 0;
        this.offset = 0;
        this.position = 0;
    }
}
