// JNI side of com.qualeto.android.soundtouch.JNISoundTouch over Debian's libSoundTouch (libsoundtouch-dev).
// Each Java object gets its own SoundTouch instance, found through a weak reference to the object.
#include <jni.h>
#include <pthread.h>
#include <vector>
#include <soundtouch/SoundTouch.h>

using soundtouch::SoundTouch;
using soundtouch::SAMPLETYPE;

namespace {

struct Instance {
    jweak owner;
    SoundTouch *soundTouch;
    int channels;
};

std::vector<Instance *> instances;
pthread_mutex_t instancesLock = PTHREAD_MUTEX_INITIALIZER;

const int RECEIVE_FRAMES = 4096;

Instance *instanceFor(JNIEnv *env, jobject thiz)
{
    pthread_mutex_lock(&instancesLock);
    Instance *found = NULL;
    for (size_t i = 0; i < instances.size();) {
        if (env->IsSameObject(instances[i]->owner, NULL)) {
            // the Java object is gone
            env->DeleteWeakGlobalRef(instances[i]->owner);
            delete instances[i]->soundTouch;
            delete instances[i];
            instances.erase(instances.begin() + i);
            continue;
        }
        if (env->IsSameObject(instances[i]->owner, thiz)) {
            found = instances[i];
        }
        ++i;
    }
    if (found == NULL) {
        found = new Instance();
        found->owner = env->NewWeakGlobalRef(thiz);
        found->soundTouch = new SoundTouch();
        found->channels = 1;
        found->soundTouch->setChannels(1);
        instances.push_back(found);
    }
    pthread_mutex_unlock(&instancesLock);
    return found;
}

inline SAMPLETYPE toSample(jshort value)
{
#ifdef SOUNDTOUCH_INTEGER_SAMPLES
    return value;
#else
    return value / 32768.0f;
#endif
}

inline jshort toShort(SAMPLETYPE value)
{
#ifdef SOUNDTOUCH_INTEGER_SAMPLES
    return value;
#else
    float scaled = value * 32768.0f;
    if (scaled > 32767.0f) {
        return 32767;
    }
    if (scaled < -32768.0f) {
        return -32768;
    }
    return (jshort) scaled;
#endif
}

}  // namespace

extern "C" {

JNIEXPORT void JNICALL Java_com_qualeto_android_soundtouch_JNISoundTouch_setSampleRate(JNIEnv *env, jobject thiz,
        jint sampleRate)
{
    instanceFor(env, thiz)->soundTouch->setSampleRate(sampleRate);
}

JNIEXPORT void JNICALL Java_com_qualeto_android_soundtouch_JNISoundTouch_setPitchOctaves(JNIEnv *env, jobject thiz,
        jfloat newPitch)
{
    instanceFor(env, thiz)->soundTouch->setPitchOctaves(newPitch);
}

JNIEXPORT void JNICALL Java_com_qualeto_android_soundtouch_JNISoundTouch_setChannels(JNIEnv *env, jobject thiz,
        jint numChannels)
{
    Instance *instance = instanceFor(env, thiz);
    instance->soundTouch->setChannels(numChannels);
    instance->channels = numChannels;
}

JNIEXPORT void JNICALL Java_com_qualeto_android_soundtouch_JNISoundTouch_setTempo(JNIEnv *env, jobject thiz,
        jfloat newTempo)
{
    instanceFor(env, thiz)->soundTouch->setTempo(newTempo);
}

JNIEXPORT void JNICALL Java_com_qualeto_android_soundtouch_JNISoundTouch_setRateChange(JNIEnv *env, jobject thiz,
        jfloat rateChange)
{
    instanceFor(env, thiz)->soundTouch->setRateChange(rateChange);
}

// length counts shorts (all channels), as the caller passes the array's length
JNIEXPORT void JNICALL Java_com_qualeto_android_soundtouch_JNISoundTouch_putSamples(JNIEnv *env, jobject thiz,
        jshortArray audio, jint length)
{
    Instance *instance = instanceFor(env, thiz);
    jsize available = env->GetArrayLength(audio);
    if (length > available) {
        length = available;
    }
    int frames = length / instance->channels;
    if (frames <= 0) {
        return;
    }
    jshort *samples = env->GetShortArrayElements(audio, NULL);
    std::vector<SAMPLETYPE> converted(frames * instance->channels);
    for (size_t i = 0; i < converted.size(); i++) {
        converted[i] = toSample(samples[i]);
    }
    env->ReleaseShortArrayElements(audio, samples, JNI_ABORT);
    instance->soundTouch->putSamples(&converted[0], frames);
}

// whatever processed samples are ready (up to RECEIVE_FRAMES frames); empty when none are
JNIEXPORT jshortArray JNICALL Java_com_qualeto_android_soundtouch_JNISoundTouch_receiveSamples(JNIEnv *env,
        jobject thiz)
{
    Instance *instance = instanceFor(env, thiz);
    std::vector<SAMPLETYPE> buffer(RECEIVE_FRAMES * instance->channels);
    int frames = instance->soundTouch->receiveSamples(&buffer[0], RECEIVE_FRAMES);
    int count = frames * instance->channels;
    std::vector<jshort> out(count > 0 ? count : 1);
    for (int i = 0; i < count; i++) {
        out[i] = toShort(buffer[i]);
    }
    jshortArray result = env->NewShortArray(count);
    if (result != NULL && count > 0) {
        env->SetShortArrayRegion(result, 0, count, &out[0]);
    }
    return result;
}

}  // extern "C"
