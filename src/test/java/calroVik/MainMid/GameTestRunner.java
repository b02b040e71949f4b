package calroVik.MainMid;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, with the javax.microedition layer loaded inside its sandbox. Robolectric
 * leaves every javax. class to the system class loader, where android.view.View and the rest are
 * not Robolectric's, so Canvas, GameCanvas and the others would not run there.
 */
public class GameTestRunner extends RobolectricTestRunner {

	public GameTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new MicroeditionConfiguration(super.createClassLoaderConfig(method));
	}

	static class MicroeditionConfiguration extends InstrumentationConfiguration {
		MicroeditionConfiguration(InstrumentationConfiguration base) {
			super(Collections.emptyMap(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
					Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
					Collections.emptyList(), "");
			try {
				for (Field f : InstrumentationConfiguration.class.getDeclaredFields()) {
					if (!Modifier.isStatic(f.getModifiers())) {
						f.setAccessible(true);
						f.set(this, f.get(base));
					}
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public boolean shouldAcquire(String name) {
			return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
		}
	}
}
