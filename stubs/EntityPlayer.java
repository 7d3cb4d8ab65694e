// Stand-in for the host game's EntityPlayer.
public class EntityPlayer extends Entity {
	public EntityPlayer(World world) {
		super(world);
	}
}
