// Stand-in world: the three kinds of block its columns are made of.
package standin;

public enum Block { AIR, SOLID, WATER }
