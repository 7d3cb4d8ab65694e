// Stand-in for the host game's Block.
import java.util.Random;

public class Block {
	public static final Block[] blocksList = new Block[256];
	public static final Block dragonEgg = new DragonEggBlock(122, 167);
	public final int blockID;

	/**
	 * Ignores the texture and material arguments, which the host game's Block keeps.
	 */
	public Block(int id, int tex, Material material) {
		blockID = id;
		blocksList[id] = this;
	}

	public void displayTick(World world, int x, int y, int z, Random random) {
	}

	public void onBlockAdded(World world, int x, int y, int z) {
	}

	public void onNeighborBlockChange(World world, int x, int y, int z, int id) {
	}

	public void updateTick(World world, int x, int y, int z, Random random) {
	}

	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player) {
		return false;
	}

	public void onBlockClicked(World world, int x, int y, int z, EntityPlayer player) {
	}

	public int tickRate() {
		return 10;
	}

	public boolean isOpaqueCube() {
		return true;
	}

	public boolean isNormalCube() {
		return true;
	}

	public int getRenderType() {
		return 0;
	}
}
