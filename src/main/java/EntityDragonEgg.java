/**
 * Implements a falling-block entity that carries its owner. Each update remounts the owner when
 * ridingEntity is null, holds fallTime below 100, and clears fall distance. Before launch(),
 * motion is damped by 0.9 per update and clouds are emitted. After launch() sets upward motion to
 * 1.0, the first update with downward motion spawns a friendly dragon at the entity's position,
 * facing opposite the owner's yaw. The owner is then moved onto the dragon and this entity removes
 * itself.
 */
public class EntityDragonEgg extends EntityFallingBlock {
	private final EntityPlayer owner;
	private boolean launch;

	public EntityDragonEgg(World world, EntityPlayer player, double x, double y, double z) {
		super(world, x, y, z, Block.dragonEgg.blockID);
		owner = player;
		fallTime = 2;
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		if (ridingEntity == null) {
			owner.mountEntity(this);
		}
		if (fallTime >= 100) {
			fallTime = 99; // keep the falling entity from expiring
		}
		fallDistance = 0f; // avoid hurting by falling
		if (launch && motionY < 0) {
			EntityDragon dragon = new EntityDragon(worldObj);
			dragon.setPosition(posX, posY, posZ);
			dragon.rotationPitch = owner.rotationPitch;
			dragon.rotationYaw = owner.rotationYaw + 180f;
			dragon.friendly = true;
			worldObj.spawnEntityInWorld(dragon);
			owner.mountEntity(dragon);
			dragon.appear();
			setDead();
			return;
		} else if (!launch) {
			motionX *= 0.9;
			motionY *= 0.9;
			motionZ *= 0.9;
			for (int l = 0; l < 2; l++) {
				float nx = (rand.nextFloat() - 0.5f) * .25f;
				float ny = -0.5f + (rand.nextFloat() - 0.5f) * .25f;
				float nz = (rand.nextFloat() - 0.5f) * .25f;
				worldObj.spawnParticle("cloud", posX, posY, posZ, nx, ny, nz);
			}
		}
		float nx = rand.nextFloat() - 0.5f;
		float ny = rand.nextFloat() - 0.5f;
		float nz = rand.nextFloat() - 0.5f;
		worldObj.spawnParticle("portal", posX, posY, posZ, nx, ny, nz);
	}

	public void launch() {
		launch = true;
		motionY = 1.0f;
	}

	@Override
	public double getMountedYOffset() {
		return height * 0.45;
	}
}
