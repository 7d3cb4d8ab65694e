// Stand-in for the host game's BlockSand.
public class BlockSand {
	public static boolean fallInstantly = false;

	public static boolean canFallBelow(World world, int x, int y, int z) {
		return world.getBlockId(x, y, z) == 0;
	}
}
