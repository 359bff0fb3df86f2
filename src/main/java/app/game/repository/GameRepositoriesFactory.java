package app.game.repository;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to the GameRepositories constructor that takes a Context. It is handed to
 * SingletonHolder as the creator.
 */
public final class GameRepositoriesFactory extends FunctionReference implements Function1 {
	public static final GameRepositoriesFactory INSTANCE = new GameRepositoriesFactory();

	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(GameRepositories.class);
	}

	@Override
	public final String getName() {
		return "<init>";
	}

	@Override
	public final String getSignature() {
		return "<init>(Landroid/content/Context;)V";
	}

	@Override
	public Object invoke(Object p1) {
		// Passes null for the DefaultConstructorMarker.
		return new GameRepositories((Context)p1, null);
	}

	public GameRepositoriesFactory() {
		super(1);
	}
}
