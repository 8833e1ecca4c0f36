package app.home.flow;

import V.m0_2;

import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerToggle implements R6.l_2 {
    public final int variant;
    public final m0_2 state;

    public PlayerToggle(m0_2 mutableState, int i4) {
        this.variant = i4;
        this.state = mutableState;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue((View) obj);
                break;
            default:
                ExoPlayer player = (ExoPlayer) obj;
                S6.l_2.f(player, "player");
                Boolean isPlaying = Boolean.valueOf(player.q());
                this.state.setValue(isPlaying);
                player.e(!player.q());
                break;
        }
        return D6.t_2.a;
    }
}
