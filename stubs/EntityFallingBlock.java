// Stand-in for the host game's EntityFallingBlock.
public class EntityFallingBlock extends Entity {
	public final int blockID;
	public int fallTime;

	public EntityFallingBlock(World world, double x, double y, double z, int id) {
		super(world);
		setPosition(x, y, z);
		blockID = id;
		height = 0.98f;
	}

	@Override
	public void onUpdate() {
		int x = (int) Math.floor(posX), y = (int) Math.floor(posY), z = (int) Math.floor(posZ);
		// On the first update the block leaves the world to fall as this entity.
		if (fallTime++ == 0) {
			if (worldObj.getBlockId(x, y, z) != blockID) {
				setDead();
				return;
			}
			worldObj.setBlock(x, y, z, 0);
		}
		motionY -= 0.04;
		setPosition(posX + motionX, posY + motionY, posZ + motionZ);
		x = (int) Math.floor(posX);
		z = (int) Math.floor(posZ);
		// Lands in the first cell on the way down that has a solid block under it.
		for (int to = (int) Math.floor(posY); motionY < 0 && y >= to; y--) {
			if (!BlockSand.canFallBelow(worldObj, x, y - 1, z)) {
				setDead();
				worldObj.setBlock(x, y, z, blockID);
				return;
			}
		}
		if (fallTime > 100) {
			setDead();
		}
	}
}
