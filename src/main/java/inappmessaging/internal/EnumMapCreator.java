/*
 * Builds an empty EnumMap from a reflected generic type in create, and in invoke tells a player
 * listener whether the wrapped PlayerCore is playing. The constructor argument must be a Type for
 * create and a PlayerCore for invoke.
 */
package inappmessaging.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

import player.PlayerApi;
import player.PlayerCore;

import serialization.ConstructionException;

import util.ListenerSet;

public final class EnumMapCreator implements SkipShownCallback, ListenerSet.Event {
    public final Object type;

    public EnumMapCreator(Object obj) {
        this.type = obj;
    }

    @Override // inappmessaging.internal.SkipShownCallback
    public Object create() {
        Type type = (Type) this.type;
        if (!(type instanceof ParameterizedType)) {
            throw new ConstructionException("Invalid EnumMap type: " + type.toString());
        }
        // For a type such as EnumMap<Color, String>, this takes Color. A wildcard or type-variable
        // key is not a Class, so it falls through to the exception.
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (type2 instanceof Class) {
            return new EnumMap((Class) type2);
        }
        throw new ConstructionException("Invalid EnumMap type: " + type.toString());
    }

    @Override // util.ListenerSet.Event
    public void invoke(Object obj) {
        ((PlayerApi.Listener) obj).onIsPlayingChanged(((PlayerCore) this.type).isPlaying());
    }
}
