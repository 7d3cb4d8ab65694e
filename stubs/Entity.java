// Stand-in for the host game's Entity.
import java.util.Random;

public class Entity {
	public final World worldObj;
	public final Random rand = new Random();
	public double posX, posY, posZ, motionX, motionY, motionZ;
	public float rotationYaw, rotationPitch, fallDistance, height = 1.8f;
	public Entity ridingEntity, riddenByEntity;
	public boolean isDead;

	public Entity(World world) {
		worldObj = world;
	}

	public void setPosition(double x, double y, double z) {
		posX = x;
		posY = y;
		posZ = z;
	}

	public void onUpdate() {
	}

	public double getMountedYOffset() {
		return height * 0.75;
	}

	public void setDead() {
		isDead = true;
	}

	// Rides e, leaving what this rode before; mounting what it already rides keeps it there.
	public void mountEntity(Entity e) {
		if (ridingEntity == e) {
			return;
		}
		if (ridingEntity != null) {
			ridingEntity.riddenByEntity = null;
		}
		ridingEntity = e;
		if (e != null) {
			e.riddenByEntity = this;
		}
	}
}
