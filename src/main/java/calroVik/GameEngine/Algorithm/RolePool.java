/*
 * Keeps a roles array that starts null; neither method body assigns it.
 */
package calroVik.GameEngine.Algorithm;

public class RolePool {
	public Role[] roles;
	
	public RolePool()
	{
	
	}
	
	public void loadRolePool(int currentDayID)
	{
		
	}
}
