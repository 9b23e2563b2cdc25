/*
 * Collects stateless implementations and helpers. It reads a Settings.Secure value, builds strings
 * and hands them with a level to a listener, and rebuilds MediaMetadata from a Bundle. It turns an
 * XAES-GCM key into Tink key data and parses a KMS AEAD key template into legacy parameters. It
 * also reads a JSON thread record made of a name, an importance and a list of frames. The two Tink
 * methods cover different key types, so neither inverts the other here.
 */
package adapter;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.JsonReader;

import app.analytics.PlaybackEventListener;
import app.broadcast.ListenerSet;
import app.keybase.Key;
import app.torrevo.KeyTemplate;
import app.torrevo.KmsAeadKeyFormat;
import app.torrevo.PurchaseLambda;
import app.torrevo.XAesGcmTorreVo;
import app.torrevo.XAesGcmParams;
import app.keys.KmsAeadVariantConverter;
import app.keys.LegacyKmsAeadParameters;
import app.keys.XAesGcmKey;
import app.keys.XAesGcmParameters;
import app.keyvariants.XAesGcmVariantConverter;
import app.media.MediaMetadata;
import app.media.Rating;
import app.media.RendererViewFactory;
import app.primitives.Parameters;
import app.report.ThreadInfo;
import app.secrets.SecretBytes;
import app.serialization.ActionType;
import app.serialization.CountdownFinishedAction;
import app.serialization.ParametersParser;
import app.serialization.SerializedParameters;
import app.ui.SkipButtonCollector;

import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.p_2;
import com.applovin.mediation.MaxAdListener;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

public final class TypeAdapterC implements AddRouletteAdapter.JsonValueReader, m.d_2, ListenerSet.Event,
        ParametersParser.ParseFunction, CountdownFinishedAction.KeySerializeFunction, RendererViewFactory.Creator {
    /**
     * Division happens before multiplication and truncates. e.g. width 10, divisor 3,
     * originalWidth 4, currentIndex 1 gives 10/3=3, 3*4=12, 12+1=13. A divisor of 0 throws
     * ArithmeticException.
     */
    public static int computeIndex(int width, int divisor, int originalWidth, int currentIndex) {
        return width / divisor * originalWidth + currentIndex;
    }

    /**
     * The only effect is the cast and getClass: a wrong listener type throws ClassCastException,
     * and null throws NullPointerException.
     */
    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener)listener).getClass();
    }

    /**
     * Joins prefix and suffix in that order and passes the level first and the joined text second.
     */
    public static void logMessage(String prefix, String suffix, p_2 prePromptListener, String level) {
        prePromptListener.a(level, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * The listener's string form, or "null", is appended to the caller's builder and stays there
     * after the call. The whole builder content is then sent, including any earlier text.
     */
    public static void logListener(StringBuilder builder, MaxAdListener listener, p_2 prePromptListener, String level) {
        builder.append(listener);
        prePromptListener.a(level, builder.toString());
    }

    @Override
    public String a(ContentResolver resolver, String name) {
        // Reads the Settings.Secure table and returns null when no setting has that name.
        return Settings.Secure.getString(resolver, name);
    }

    @Override
    public RendererViewFactory fromBundle(Bundle bundle) {
        // The CharSequence fields and the extras Bundle are taken as stored, and absent keys leave
        // them null. The remaining fields follow the per-key rules below.
        MediaMetadata.Builder builder = new MediaMetadata.Builder();
        builder.title = bundle.getCharSequence(MediaMetadata.KEY_TITLE);
        builder.artist = bundle.getCharSequence(MediaMetadata.KEY_ARTIST);
        builder.albumTitle = bundle.getCharSequence(MediaMetadata.KEY_ALBUM_TITLE);
        builder.albumArtist = bundle.getCharSequence(MediaMetadata.KEY_ALBUM_ARTIST);
        builder.displayTitle = bundle.getCharSequence(MediaMetadata.KEY_DISPLAY_TITLE);
        builder.subtitle = bundle.getCharSequence(MediaMetadata.KEY_SUBTITLE);
        builder.description = bundle.getCharSequence(MediaMetadata.KEY_DESCRIPTION);
        byte[] artworkData = bundle.getByteArray(MediaMetadata.KEY_ARTWORK_DATA);
        String artworkDataTypeKey = MediaMetadata.KEY_ARTWORK_DATA_TYPE;
        // containsKey tells an absent type, which stays null, apart from a stored 0; getInt alone
        // would return 0 for both.
        Integer artworkDataType = bundle.containsKey(artworkDataTypeKey) ? bundle.getInt(artworkDataTypeKey) : null;
        // The artwork array is cloned, so later changes to the Bundle's array do not reach the
        // metadata.
        builder.artworkData = artworkData == null ? null : ((byte[])artworkData.clone());
        builder.artworkDataType = artworkDataType;
        builder.artworkUri = (Uri)bundle.getParcelable(MediaMetadata.KEY_ARTWORK_URI);
        builder.writer = bundle.getCharSequence(MediaMetadata.KEY_WRITER);
        builder.composer = bundle.getCharSequence(MediaMetadata.KEY_COMPOSER);
        builder.conductor = bundle.getCharSequence(MediaMetadata.KEY_CONDUCTOR);
        builder.genre = bundle.getCharSequence(MediaMetadata.KEY_GENRE);
        builder.compilation = bundle.getCharSequence(MediaMetadata.KEY_COMPILATION);
        builder.station = bundle.getCharSequence(MediaMetadata.KEY_STATION);
        builder.extras = bundle.getBundle(MediaMetadata.KEY_EXTRAS);
        String userRatingKey = MediaMetadata.KEY_USER_RATING;
        // Each rating is rebuilt through Rating.CREATOR only when its key is present and holds a
        // non-null Bundle; otherwise the builder's rating is left untouched.
        if(bundle.containsKey(userRatingKey)) {
            Bundle userRatingBundle = bundle.getBundle(userRatingKey);
            if(userRatingBundle != null) {
                builder.userRating = (Rating)Rating.CREATOR.fromBundle(userRatingBundle);
            }
        }
        String overallRatingKey = MediaMetadata.KEY_OVERALL_RATING;
        if(bundle.containsKey(overallRatingKey)) {
            Bundle overallRatingBundle = bundle.getBundle(overallRatingKey);
            if(overallRatingBundle != null) {
                builder.overallRating = (Rating)Rating.CREATOR.fromBundle(overallRatingBundle);
            }
        }
        // Each numeric and boolean field is written only when its key is present, so an absent key
        // keeps the builder's own value instead of getInt's 0 or getBoolean's false.
        String trackNumberKey = MediaMetadata.KEY_TRACK_NUMBER;
        if(bundle.containsKey(trackNumberKey)) {
            builder.trackNumber = bundle.getInt(trackNumberKey);
        }
        String totalTrackCountKey = MediaMetadata.KEY_TOTAL_TRACK_COUNT;
        if(bundle.containsKey(totalTrackCountKey)) {
            builder.totalTrackCount = bundle.getInt(totalTrackCountKey);
        }
        String folderTypeKey = MediaMetadata.KEY_FOLDER_TYPE;
        if(bundle.containsKey(folderTypeKey)) {
            builder.folderType = bundle.getInt(folderTypeKey);
        }
        String isBrowsableKey = MediaMetadata.KEY_IS_BROWSABLE;
        if(bundle.containsKey(isBrowsableKey)) {
            builder.isBrowsable = bundle.getBoolean(isBrowsableKey);
        }
        String isPlayableKey = MediaMetadata.KEY_IS_PLAYABLE;
        if(bundle.containsKey(isPlayableKey)) {
            builder.isPlayable = bundle.getBoolean(isPlayableKey);
        }
        String recordingYearKey = MediaMetadata.KEY_RECORDING_YEAR;
        if(bundle.containsKey(recordingYearKey)) {
            builder.recordingYear = bundle.getInt(recordingYearKey);
        }
        String recordingMonthKey = MediaMetadata.KEY_RECORDING_MONTH;
        if(bundle.containsKey(recordingMonthKey)) {
            builder.recordingMonth = bundle.getInt(recordingMonthKey);
        }
        String recordingDayKey = MediaMetadata.KEY_RECORDING_DAY;
        if(bundle.containsKey(recordingDayKey)) {
            builder.recordingDay = bundle.getInt(recordingDayKey);
        }
        String releaseYearKey = MediaMetadata.KEY_RELEASE_YEAR;
        if(bundle.containsKey(releaseYearKey)) {
            builder.releaseYear = bundle.getInt(releaseYearKey);
        }
        String releaseMonthKey = MediaMetadata.KEY_RELEASE_MONTH;
        if(bundle.containsKey(releaseMonthKey)) {
            builder.releaseMonth = bundle.getInt(releaseMonthKey);
        }
        String releaseDayKey = MediaMetadata.KEY_RELEASE_DAY;
        if(bundle.containsKey(releaseDayKey)) {
            builder.releaseDay = bundle.getInt(releaseDayKey);
        }
        String discNumberKey = MediaMetadata.KEY_DISC_NUMBER;
        if(bundle.containsKey(discNumberKey)) {
            builder.discNumber = bundle.getInt(discNumberKey);
        }
        String totalDiscCountKey = MediaMetadata.KEY_TOTAL_DISC_COUNT;
        if(bundle.containsKey(totalDiscCountKey)) {
            builder.totalDiscCount = bundle.getInt(totalDiscCountKey);
        }
        String mediaTypeKey = MediaMetadata.KEY_MEDIA_TYPE;
        if(bundle.containsKey(mediaTypeKey)) {
            builder.mediaType = bundle.getInt(mediaTypeKey);
        }
        return new MediaMetadata(builder);
    }

    @Override
    public ActionType serializeKey(Key key) throws GeneralSecurityException {
        // The cast fails for any key that is not an XAesGcmKey. The secret is copied out as a byte
        // array through SecretBytes.
        XAesGcmKey aesKey = (XAesGcmKey)key;
        GeneratedMessageLite.Builder keyBuilder = XAesGcmTorreVo.newBuilder();
        byte[] keyBytes = ((SecretBytes)aesKey.secret.data).toByteArray();
        // The whole array, from offset 0 to its length, becomes the key value.
        ByteString.f_2 keyValue = ByteString.d(0, keyBytes.length, keyBytes);
        keyBuilder.f();
        XAesGcmTorreVo.setKeyValue((XAesGcmTorreVo)keyBuilder.b, keyValue);
        // The nested params message holds only the salt size; it is built first and then set on
        // the key message.
        GeneratedMessageLite.Builder paramsBuilder = XAesGcmParams.newBuilder();
        XAesGcmParameters parameters = aesKey.parameters;
        int saltSize = parameters.saltSize;
        paramsBuilder.f();
        XAesGcmParams.setSaltSize((XAesGcmParams)paramsBuilder.b, saltSize);
        XAesGcmParams params = (XAesGcmParams)paramsBuilder.c();
        keyBuilder.f();
        XAesGcmTorreVo.setParams((XAesGcmTorreVo)keyBuilder.b, params);
        // The result pairs the XAES-GCM type URL with the encoded key and marks the material
        // symmetric. It also maps the variant to an output prefix type and passes the key's id
        // requirement through unchanged.
        return ActionType.of("type.googleapis.com/google.crypto.tink.XAesGcmKey", ((XAesGcmTorreVo)keyBuilder.c()).toByteString(),
                PurchaseLambda.KeyMaterialType.SYMMETRIC, XAesGcmVariantConverter.toProto(parameters.variant), aesKey.idRequirement);
    }

    @Override
    public Parameters parseParameters(SerializedParameters serialization) throws GeneralSecurityException {
        KmsAeadKeyFormat format;
        KeyTemplate template = serialization.keyTemplate;
        // Any other type URL is rejected with IllegalArgumentException before its value bytes are
        // parsed.
        if(!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: " + template.getTypeUrl());
        }
        try {
            format = KmsAeadKeyFormat.parseFrom(template.getValue(), ExtensionRegistryLite.a());
        }
        catch(InvalidProtocolBufferException e) {
            // Decoding failures are rethrown as GeneralSecurityException, with the protobuf
            // exception kept as the cause.
            throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
        }
        // Unlike the XAES-GCM parser in TypeAdapterB, no version field is checked; only the key
        // URI and the output prefix variant are kept.
        String keyUri = format.getKeyUri();
        LegacyKmsAeadParameters.Variant variant = KmsAeadVariantConverter.fromProto(template.getOutputPrefixType());
        return new LegacyKmsAeadParameters(keyUri, variant);
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // The fields may come in any order and unknown ones are skipped. The frames are read as a
        // list through AddRouletteAdapter.readList, with a FrameReader for the elements.
        reader.beginObject();
        String name = null;
        // Bit 0 marks that importance was read, because 0 is both its starting value and a valid
        // value.
        byte setFlags = 0;
        int importance = 0;
        List frames = null;
        while(reader.hasNext()) {
            String field = reader.nextName();
            switch(field) {
                case "frames":
                    frames = AddRouletteAdapter.readList(reader, new FrameReader());
                    if(frames == null) {
                        throw new NullPointerException("Null frames");
                    }
                    continue;
                case "name":
                    name = reader.nextString();
                    if(name == null) {
                        throw new NullPointerException("Null name");
                    }
                    continue;
                case "importance":
                    importance = reader.nextInt();
                    setFlags |= 1;
                    continue;
                default:
                    reader.skipValue();
                    continue;
            }
        }
        reader.endObject();
        // This path is taken when all three fields are present. e.g.
        // {"name":"main","importance":0,"frames":[]} passes because the bit is set even though
        // importance is 0.
        if(setFlags == 1 && name != null && frames != null) {
            return new ThreadInfo(name, importance, frames);
        }
        // Otherwise every missing field is named; e.g. an object with only frames fails with "
        // name importance".
        StringBuilder missing = new StringBuilder();
        if(name == null) {
            missing.append(" name");
        }
        if((setFlags & 1) == 0) {
            missing.append(" importance");
        }
        if(frames == null) {
            missing.append(" frames");
        }
        throw new IllegalStateException(SkipButtonCollector.withPrefix(missing, "Missing required properties:"));
    }

}
