// Stand-in for the host game's EntityDragon; its flight and drawing are the host's and not rebuilt.
public class EntityDragon extends Entity {
	public boolean friendly;

	public EntityDragon(World world) {
		super(world);
	}

	// Shows the dragon's arrival.
	public void appear() {
		worldObj.spawnParticle("dragonappear", posX, posY, posZ, 0, 0, 0);
		worldObj.playSoundEffect(posX, posY, posZ, "dragon.roar", 1.0F, 1.0F);
	}
}
