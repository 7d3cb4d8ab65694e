// Stand-in for the host game's Material.
public class Material {
	public static final Material dragonEgg = new Material();
}
